/*
 * Image record kept in public fields; only the flags have initial values, all false, and the
 * strings start null.
 */
package com.garvolor.mersal.data;

public class ImageModel {

    public boolean isNew = false;
    public boolean isSeen = false;
    public boolean isTop = false;
    public String ps_id;
    public String image_id;
    public String id;
    public String title;
    public String url;
    public boolean is_fav;
    public boolean is_loaded = false;
}
