/*
 * Wraps a points-and-ads SDK client (AppConnect) as a lazily created singleton bound to one
 * Activity by initWanpu, which must run before any other method. Point balances arrive through the
 * UpdatePointsNotifier callbacks and are cached in default SharedPreferences under
 * com.mywanpu.points. Every check here reads that cached value rather than asking the SDK. Methods
 * post small integer codes to a Handler whose handleMessage shows the matching Toast or pop-up ad:
 * negative codes name events, and a positive code is a count of 40-point batches exchanged.
 */
package soha.motox.game.motoracefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.qiangfeng.wanpu.AdView;
import com.qiangfeng.wanpu.AppConnect;
import com.qiangfeng.wanpu.UpdatePointsNotifier;

public class WanpuAd implements UpdatePointsNotifier, Handler.Callback {
	private static WanpuAd wanpuAd; 
	private Activity activity;
	private AppConnect appConnect;
	private Handler handler;
	
	public static WanpuAd getInstance(){
		if(wanpuAd==null){
			wanpuAd = new WanpuAd();
		}
		return wanpuAd;
	}
	
	public void initWanpu(Activity activity){
		this.activity = activity;
		appConnect = AppConnect.getInstance("YOUR_WANPU_APP_ID","xiaomi", activity);
		appConnect.initPopAd(activity);//初始化插屏弹出广告
		appConnect.getPoints(this);
		// Handler(Callback) binds to the calling thread's Looper, so posted messages, including
		// those from the points-failure callback, are handled on the thread that called initWanpu.
		handler = new Handler(this);
	}
	public void showAppOffer(){
		if(appConnect!=null){
			Toast.makeText(activity,"40积分，兑换10个金币！", Toast.LENGTH_LONG).show();
			Toast.makeText(activity,"游戏开始时，将自动兑换金币，兑换时请保持网络畅通！", Toast.LENGTH_LONG).show();
			appConnect.showOffers(activity);
		}
	}
	public void showJiFenDialog(){
		appConnect.getPoints(this);
		// The flag defaults to true and is cleared after the first pass, so the prompt appears at
		// most once while the stored preference survives.
		boolean firstPlay = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("com.mywanpu.vitra.boolean", true);
		if(firstPlay){
			AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("提示：").setMessage("只需50积分即可解锁游戏，畅玩所有关卡，并去除广告，是否立即获取积分？").setPositiveButton("获取积分/解锁进入", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (appConnect != null) {
						int jifen = PreferenceManager.getDefaultSharedPreferences(activity).getInt("com.mywanpu.points", 0);
						if(jifen>=40){
							dialog.dismiss();
						}else{
							appConnect.showOffers(activity);
						}
					}
				}
			});
			 AlertDialog dialog = builder.create();
			 dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {				
				@Override
				public void onCancel(DialogInterface dialog) {
					// Cancelling the prompt ends the activity and the whole process.
					activity.finish();
					System.exit(0);
				}
			});
			 int jifen = PreferenceManager.getDefaultSharedPreferences(activity).getInt("com.mywanpu.points", 0);
			 // The dialog is shown only when the cached balance is under 40, but the first-play
			 // flag below is cleared either way.
			 if(jifen<40){
			dialog.show();
			 }
			PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("com.mywanpu.vitra.boolean", false).commit();
		}
	}
	public int spendJiFen(){
		int money = 0;
		int jifen = PreferenceManager.getDefaultSharedPreferences(activity).getInt("com.mywanpu.points", 0);
		if(appConnect!=null){
			// Only whole batches are exchanged. A cached balance of 130 gives 3 batches, spends
			// 120 points, posts 3 for the toast and returns 30 coins; a balance under 40 spends
			// nothing and returns 0.
			int batches = jifen/40;
			if(batches>0){
				appConnect.spendPoints(40*batches, this);
				handler.sendEmptyMessage(batches);
				money = 10*batches;
			}
		}
		return money;
	}
	
	/**
	 * Spends 50 points and returns true when connected with a balance of 50 or more.
	 */
	public boolean isJiFenUpTo(){
		int jifen = PreferenceManager.getDefaultSharedPreferences(activity).getInt("com.mywanpu.points", 0);
		if(appConnect!=null){
			if(jifen>=50){
				appConnect.spendPoints(50, this);
				// Code -6 shows the 50-point confirmation toast.
				handler.sendEmptyMessage(-6);
				return true;
			}
		}
		return false;
	}
	
	public boolean showMessageOffer(){
		// Nothing is spent here. The result only reports whether the cached balance reached 100,
		// and codes -4 and -3 just show toasts.
		int jifen = PreferenceManager.getDefaultSharedPreferences(activity).getInt("com.mywanpu.points", 0);
		// A balance of 100 or more unlocks all levels.
		if(appConnect!=null&&jifen>=100){
			handler.sendEmptyMessage(-4);
			return true;
		}else{
			handler.sendEmptyMessage(-3);
			return false;
		}
		
	}
	
	public void showWanpuBannerTop() {
		if (appConnect != null) {
			LinearLayout linearLayout = new LinearLayout(activity);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			// The banner sits in a full-size LinearLayout added over the activity's existing
			// content, with gravity pinning it to the top center. showWanpuBannerBottom does the
			// same with bottom gravity.
			linearLayout.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
			AdView adView = new AdView(activity, linearLayout);
			adView.DisplayAd();
			activity.addContentView(linearLayout, layoutParams);			
		}
	}
	public void showWanpuPopAd() {
		 boolean firstPlay=PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("com.fengqiang.freemoto",true);

		 // The very first call only clears the stored flag; every later call posts -5, which shows
		 // the pop-up ad.
		 if(firstPlay){
			 PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("com.fengqiang.freemoto", false).commit();
		 }else{
			 handler.sendEmptyMessage(-5);
		}
	}
	public void showWanpuBannerBottom() {
		if (appConnect != null) {
			LinearLayout linearLayout = new LinearLayout(activity);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			linearLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			AdView adView = new AdView(activity, linearLayout);
			adView.DisplayAd();
			activity.addContentView(linearLayout, layoutParams);			
		}
	}
	
	public void showWanpuMoreAd() {
		if (appConnect != null) {
			appConnect.showMore(activity);
		}
	}
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case -6:
			Toast.makeText(activity,"已经消耗50积分，换取了50个星星", Toast.LENGTH_LONG).show();
			break;
		case -5:
			if (appConnect != null) {
				appConnect.showPopAd(activity);//展示插屏广告
			 }
			break;
		case -4:
			Toast.makeText(activity,"所有关卡已解锁！", Toast.LENGTH_LONG).show();
			break;
		case -3:
			Toast.makeText(activity,"您的积分不足，只需100积分可以解锁所有关卡！", Toast.LENGTH_LONG).show();
			break;
		case -2:
			Toast.makeText(activity,"获取积分失败，请检查网络是否开启，或重试！", Toast.LENGTH_LONG).show();
			break;
		case 0:
			break;
		// Any other code reports 40 points spent and 10 coins gained per batch; in this class,
		// positive codes come only from spendJiFen's batch count. Code 0 is ignored.
		default:
			Toast.makeText(activity,"已经消耗"+(40*msg.what)+"积分，获取了"+(10*msg.what)+"个金币", Toast.LENGTH_LONG).show();
			break;
		}
		return true;
	}
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		// Stores the SDK's reported total, overwriting the cache that every balance check reads.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("com.mywanpu.points", pointTotal).commit();
	}
	@Override
	public void getUpdatePointsFailed(String error) {
		 handler.sendEmptyMessage(-2);
	}
}
