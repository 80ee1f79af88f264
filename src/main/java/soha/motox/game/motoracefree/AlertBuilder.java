/*
 * Collects a title, message, custom content view and up to two button labels with listeners, then
 * create() inflates the alert layout into a CustomDialog styled with R.style.Dialog and wires each
 * button from those settings. Setters return the builder, so calls can be chained before create().
 * Button taps go through inner listener classes that forward to the builder's stored
 * DialogInterface listeners, passing the dialog and the BUTTON_POSITIVE or BUTTON_NEGATIVE
 * constant.
 */
package soha.motox.game.motoracefree;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiangfeng.game.motoracefree.R;

public class AlertBuilder {

	private Context context;
	/**
	 * No method in this class writes this flag, so it stays false and create() makes every dialog
	 * non-cancelable.
	 */
	private boolean cancelable;
	private String title, message, positiveText, negativeText;
	private View contentView;
	private Bitmap image;
	/**
	 * These are package-visible so the inner click classes can read them. They are read at click
	 * time, so setting a new button listener after create() changes what an already built dialog's
	 * button calls.
	 */
	DialogInterface.OnClickListener positiveListener, negativeListener;

	public AlertBuilder(Context context) {
		this.context = context;
	}

	public CustomDialog create() {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
		View layout = inflater.inflate(R.layout.alert, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.setCancelable(cancelable);
		((TextView) layout.findViewById(R.id.title)).setText(title);

		// A null label hides the button. A label without a listener shows a button that this
		// builder gives no click handler. The positive path never dismisses the dialog itself, so
		// the listener must do that.
		if (positiveText != null) {
			((Button) layout.findViewById(R.id.positiveButton))
					.setText(positiveText);
			if (positiveListener != null) {
				((Button) layout.findViewById(R.id.positiveButton))
						.setOnClickListener(new PositiveClickListener(dialog));
			}
		} else
			layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);

		if (negativeText != null) {
			((Button) layout.findViewById(R.id.negativeButton))
					.setText(negativeText);
			// With no listener, the negative button still works as a plain close button through
			// DismissClickListener.
			if (negativeListener != null) {
				((Button) layout.findViewById(R.id.negativeButton))
						.setOnClickListener(new NegativeClickListener(dialog));
			} else
				((Button) layout.findViewById(R.id.negativeButton))
						.setOnClickListener(new DismissClickListener(dialog));
		} else
			layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);

		// A message takes precedence. contentView replaces the children of the content container
		// only when both message and image are null.
		if (message != null)
			((TextView) layout.findViewById(R.id.message)).setText(message);
		else if (image != null)
		;
		else if (contentView != null) {
			((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
			((LinearLayout) layout.findViewById(R.id.content)).addView(
					contentView,
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		dialog.setContentView(layout);
		return dialog;
	}

	public AlertBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public AlertBuilder setPositiveButton(String text,
			DialogInterface.OnClickListener listener) {
		this.positiveText = text;
		positiveListener = listener;
		return this;
	}

	public AlertBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public AlertBuilder setNegativeButton(String text,
			DialogInterface.OnClickListener listener) {
		this.negativeText = text;
		negativeListener = listener;
		return this;
	}

	class PositiveClickListener implements View.OnClickListener {
		private CustomDialog dialog;

		PositiveClickListener(CustomDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		}
	}

	class NegativeClickListener implements View.OnClickListener {
		private CustomDialog dialog;

		NegativeClickListener(CustomDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
		}
	}

	class DismissClickListener implements View.OnClickListener {
		private CustomDialog dialog;

		DismissClickListener(CustomDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	}

}
