/*
 * Checks how AlertBuilder's create turns builder settings into the views of the CustomDialog it
 * returns. One test covers the buttons: a button with no text stays GONE, a button with text but
 * no listener gets no click listener, and a listener is called with the dialog and the matching
 * DialogInterface button constant. The other test covers the body: a message is shown and a
 * content view is left unattached, and without a message the content view becomes the content
 * area's only child.
 */
package soha.motox.game.motoracefree;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qiangfeng.game.motoracefree.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlertBuilderTest {
	/**
	 * Each builder is made on the Robolectric application context, so no activity has to be
	 * running.
	 */
	private AlertBuilder builder() {
		return new AlertBuilder(RuntimeEnvironment.getApplication());
	}

	@Test
	public void buttonsFollowTheirTextAndListener() {
		// No button was set on this builder, so the next two lines expect both buttons to stay
		// GONE.
		CustomDialog dialog = builder().create();
		assertEquals(View.GONE, dialog.findViewById(R.id.positiveButton).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.negativeButton).getVisibility());
		View positive = builder().setPositiveButton("OK", null).create()
				.findViewById(R.id.positiveButton);
		assertEquals(View.VISIBLE, positive.getVisibility());
		// Giving text with a null listener must show the button without wiring any click handler
		// to it.
		assertFalse(positive.hasOnClickListeners());

		List<Object> clicks = new ArrayList<Object>();
		// The same listener serves both buttons and appends its two arguments each time, so one
		// list records which button fired, in what order, and with which dialog.
		DialogInterface.OnClickListener listener = (d, which) -> clicks.addAll(Arrays.asList(d, which));
		dialog = builder().setPositiveButton("OK", listener).setNegativeButton("No", listener).create();
		dialog.findViewById(R.id.positiveButton).performClick();
		dialog.findViewById(R.id.negativeButton).performClick();
		// Four entries are expected: the positive click and then the negative click, each paired
		// with the dialog that create returned.
		assertEquals(Arrays.asList(dialog, DialogInterface.BUTTON_POSITIVE, dialog,
				DialogInterface.BUTTON_NEGATIVE), clicks);
	}

	@Test
	public void messageWinsOverContentView() throws Exception {
		// contentView is private and this test has no other way to set it, so reflection puts a
		// view into the builder directly.
		Field contentView = AlertBuilder.class.getDeclaredField("contentView");
		contentView.setAccessible(true);
		View view = new View(RuntimeEnvironment.getApplication());
		AlertBuilder builder = builder().setMessage("Hi");
		contentView.set(builder, view);
		CustomDialog dialog = builder.create();
		assertEquals("Hi", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		// With a message set, the view was never added anywhere, so it has no parent.
		assertNull(view.getParent());

		builder = builder();
		contentView.set(builder, view);
		ViewGroup content = builder.create().findViewById(R.id.content);
		// Without a message, the content area holds exactly one child, and it is the same view
		// object.
		assertEquals(1, content.getChildCount());
		assertSame(view, content.getChildAt(0));
	}
}
