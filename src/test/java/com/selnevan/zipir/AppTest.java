/*
 * Robolectric tests check the built app's resources: the application label, that every generated R
 * id resolves back to a name matching its nested class and field, and that the AdsAttrs styleable
 * indices read each attribute back.
 */
package com.selnevan.zipir;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void appLoadsWithItsName() {
		assertEquals("Program", app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
	}

	@Test
	public void everyIdNamesItsResource() throws Exception {
		for (Class<?> type : R.class.getClasses()) {
			// Styleable fields hold int arrays and index positions rather than resource ids, so
			// they cannot be resolved by id.
			if (type == R.styleable.class) continue;
			for (Field field : type.getFields()) {
				var name = app.getResources().getResourceName(field.getInt(null));
				// Resource names come back as "package:type/entry"; the part after the colon, with
				// dots turned into underscores, should equal the R class and field name.
				assertEquals(type.getSimpleName() + "/" + field.getName(), name.split(":")[1].replace('.', '_'));
			}
		}
	}

	@Test
	public void adsAttrsReadBack() {
		var a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
				.addAttribute(R.attr.adSize, "a").addAttribute(R.attr.adSizes, "b").addAttribute(R.attr.adUnitId, "c")
				.build(), R.styleable.AdsAttrs);
		// Joining the three values checks that each index reads its own attribute; swapped indices
		// would give something like "bac".
		assertEquals("abc", a.getString(R.styleable.AdsAttrs_adSize) + a.getString(R.styleable.AdsAttrs_adSizes)
				+ a.getString(R.styleable.AdsAttrs_adUnitId));
	}
}
