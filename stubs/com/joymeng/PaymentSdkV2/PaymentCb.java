// Part of the stand-in for the payment SDK com.joymeng.PaymentSdkV2 (billing, not rebuilt here):
// the callback that a charge answers.
package com.joymeng.PaymentSdkV2;

public interface PaymentCb {
	void PaymentResult(int cberrno, String[] cberrstr);
}
