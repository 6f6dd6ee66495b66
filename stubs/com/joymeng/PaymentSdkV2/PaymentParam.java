// Part of the stand-in for the payment SDK com.joymeng.PaymentSdkV2 (billing, not rebuilt here):
// the id of a charge.
package com.joymeng.PaymentSdkV2;

public class PaymentParam {
	public final int chargeId;

	public PaymentParam(int chargeId) {
		this.chargeId = chargeId;
	}
}
