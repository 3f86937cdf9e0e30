/*
 * Record holding a title and two identifier strings as public fields.
 */
package com.garvolor.mersal.data;

public class PsModel {
    public String title;
    public String ps_id;
    public String id;
}
