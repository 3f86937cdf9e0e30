/*
 * Firebase database record of three impression counters starting at zero, each paired with a map
 * of string keys to Boolean; unknown stored properties are ignored when read.
 */
package com.garvolor.mersal.data;

import com.google.firebase.database.IgnoreExtraProperties;

import java.util.HashMap;
import java.util.Map;

@IgnoreExtraProperties
public class ImpressionTotalModel {
    public int impression1 = 0;
    public int impression2 = 0;
    public int impression3 = 0;
    public Map<String, Boolean> impressios1 = new HashMap<>();
    public Map<String, Boolean> impressios2 = new HashMap<>();
    public Map<String, Boolean> impressios3 = new HashMap<>();
}
