/*
 * Pairs an Android Context with a string key; the static instances map is one HashMap shared
 * across the whole process.
 */
package app.startup;

import android.content.Context;

import java.util.HashMap;

public final class InstanceRegistry {

  public static final HashMap<String, Object> instances = new HashMap<>();

  public final Context context;
  public final String key;

  public InstanceRegistry(Context context, String key) {
    this.context = context;
    this.key = key;
  }

}
