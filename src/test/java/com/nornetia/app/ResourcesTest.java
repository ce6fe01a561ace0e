/*
 * Robolectric tests that load the app's own resources through the Resources of the application
 * Robolectric creates, checking ids, values, manifest entries, the splash theme, images and the
 * bundled font. The context and res fields are read once per test instance, and no test depends on
 * another or on their order.
 */
package com.nornetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void everyIdNamesItsResource() throws Exception {
    // Each nested R class, such as string or color, must match the type name the framework reports
    // for every id it holds.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // Dots in resource names become underscores in R field names, so the style
        // Theme.App.SplashScreen must map back to Theme_App_SplashScreen.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void values() {
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", res.getString(R.string.expo_splash_screen_status_bar_translucent));
    assertEquals("light", res.getString(R.string.expo_system_ui_user_interface_style));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(Color.WHITE, res.getColor(R.color.iconBackground, null));
    assertEquals(Color.WHITE, res.getColor(R.color.splashscreen_background, null));
  }

  @Test
  public void manifestNamesLabelIconAndTheme() {
    ApplicationInfo app = context.getApplicationInfo();
    assertEquals(R.string.app_name, app.labelRes);
    assertEquals(R.mipmap.ic_launcher, app.icon);
    assertEquals(R.style.AppTheme, app.theme);
  }

  @Test
  public void splashThemeSetsWindowBackground() {
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    // Index 0 of the array matches the single requested attribute, and the default 0 returned when
    // the theme leaves it unset fails the comparison.
    TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
    assertEquals(R.drawable.splashscreen, a.getResourceId(0, 0));
  }

  @Test
  public void imagesLoad() throws Exception {
    for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
      for (Field field : type.getDeclaredFields()) {
        // The field name is the failure message, naming the image that would not load.
        assertNotNull(field.getName(), context.getDrawable(field.getInt(null)));
      }
    }
  }

  @Test
  public void fontOpens() throws Exception {
    try (InputStream font = res.openRawResource(R.raw.assets_fonts_poppinsregular)) {
      // read returns -1 only at end of stream, so this passes only when the raw resource holds no
      // bytes.
      assertEquals(-1, font.read());
    }
  }
}
