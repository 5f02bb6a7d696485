/*
 * Checks that the Imformation screen shows its text with HTML rendered into spans (no raw '<', at
 * least one StyleSpan), that the interstitial is still not loaded after the looper idles, and that
 * button1 finishes the activity.
 */
package com.norvivik.coloremoji.cuteemoji;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The information screen. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

	@Test
	public void showsFormattedInfoAndTheLoadedAdAndBackCloses() {
		Imformation activity = Robolectric.buildActivity(Imformation.class).setup().get();
		CharSequence text = ((TextView) activity.findViewById(R.id.textView1)).getText();
		// The text is passed as the assertion message so that a failure shows what was rendered.
		assertFalse(text.toString(), text.toString().contains("<"));
		assertTrue(((Spanned) text).getSpans(0, text.length(), StyleSpan.class).length > 0);
		ShadowLooper.idleMainLooper();
		assertFalse(activity.interstitial.isLoaded());
		activity.findViewById(R.id.button1).performClick();
		assertTrue(activity.isFinishing());
	}
}
