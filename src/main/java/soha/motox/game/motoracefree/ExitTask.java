package soha.motox.game.motoracefree;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Asks whether to leave the game; the negative button has no listener, so the dialog dismisses it.
 */
public class ExitTask implements Runnable {
	private Activity activity;

	public ExitTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		new AlertBuilder(activity).setTitle("提示：").setMessage("确定退出游戏吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						activity.finish();
					}
				}).setNegativeButton("取消", null).create().show();
	}
}
