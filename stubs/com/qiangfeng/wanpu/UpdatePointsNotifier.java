// Stand-in for the Wanpu SDK's points callback.
package com.qiangfeng.wanpu;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
