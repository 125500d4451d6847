/*
 * Runs a channel payment and turns its result into payment-notifier callbacks, as one shared
 * instance. pay saves the order and the SDK order ID in fields and splits the sign and create time
 * out of channelOrderID. It then fills a Bundle and hands it to MzGameCenterPlatform.singlePay.
 * The listener's result code picks paySuccessed, payCanceled or payFailed, which read the saved
 * fields, so those fields must stay set until the result arrives. charge does nothing and
 * getPayParams returns null.
 */
package com.quicksdk.apiadapter.meizusdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import java.util.Locale;

/**
 * 支付适配类
 */
public class PayAdapter implements IPayAdapter {

	String logTag = ActivityAdapter.channelName;
	private String channelOrderId;
	private OrderInfo orderInfo;
	private boolean atPay;

	public static PayAdapter getInstance() {
		return AdapterHolder.instance;
	}

	@Override
	public void charge(Activity activity, OrderInfo orderInfo,
			GameRoleInfo roleInfo) {
	}

	/**
	 * 
	 * @return 返回自己服务器平台的地址
	 */
	public String getCallbackURL() {
		return AppConfig.getInstance().getConfigValue("callbackUrl");
	}

	public String getGoodsDes() {
		// A count of 1 gives just the goods name, e.g. "Gem", while a count of 5 gives "5Gem";
		// orderInfo must already be set by pay.
		String goodsDes = (orderInfo.getCount() == 1 ? "" : orderInfo.getCount()) + orderInfo.getGoodsName();
		return goodsDes;
	}

	/**
	 * 
	 * @return 返回渠道的订单ID
	 */
	public String getOrderId() {
		// Falls back to the CP order ID when no ID was saved or the saved one is empty.
		return TextUtils.isEmpty(channelOrderId) ? orderInfo.getCpOrderID() : channelOrderId;
	}

	@Override
	public String getPayParams() {
		return null;
	}

	public boolean isAtPay() {
		return atPay;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void pay(Activity activity, String sdkOrderID, String channelOrderID, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.d(logTag, "pay");
		// Clearing orderInfo makes payFailed report an empty order ID rather than one from an
		// earlier order.
		if (orderInfo == null) {
			Log.e(logTag, "pay orderInfo is null error, return");
			this.orderInfo = null;
			payFailed("没有订单信息");
			return;
		}

		// The field takes the SDK order ID, not channelOrderID; it later fills cpInfo, orderId and
		// the first argument of the success callback.
		this.channelOrderId = sdkOrderID;
		this.orderInfo = orderInfo;

		try {
			CheckGameRoleInfo.setGameRoleInfo(roleInfo);

			// atPay is set before the payment starts and is cleared only in the catch below or
			// through setAtPay.
			atPay = true;

			Log.d(logTag, "channelOrderID=============" + channelOrderID);
			Log.d(logTag, "getOrderId()=============" + getOrderId());
			String appId = AppConfig.getInstance().getConfigValue("app_id");
			String appKey = AppConfig.getInstance().getConfigValue("app_key");
			Log.d(logTag, "appId=========" + appId);
			Log.d(logTag, "appKey=========" + (TextUtils.isEmpty(appKey) ? "" : "******"));
			// If neither parse below succeeds, sign stays empty and createTime stays the current
			// time.
			String sign = "";
			long createTime = System.currentTimeMillis();
			// channelOrderID 格式为 "sign&createTime"
			try {

				// For "ab&123" the index is 2, so sign is "ab" and createTime is 123; without "&"
				// substring throws and the defaults remain.
				int index = channelOrderID.indexOf("&");
				int end = channelOrderID.length();

				sign = channelOrderID.substring(0, index);
				createTime = Long.parseLong(channelOrderID.substring(index + 1, end));
			} catch (Exception e) {
			}
			try {

				// Split parsing also handles more than one "&": "ab&123&x" fails above on "123&x"
				// but here gives createTime 123 from split[1].
				String[] split = channelOrderID.split("&");
				sign = split[0];
				createTime = Long.parseLong(split[1]);
			} catch (Exception e) {
			}

			Log.d(logTag, "sign=========" + sign);
			Log.d(logTag, "createTime=========" + createTime);
			String extraInfo = getOrderId();
			// Locale.US keeps a dot as the decimal mark, so an amount of 6 becomes "6.00".
			String totalPrice = String.format(Locale.US, "%.2f", orderInfo.getAmount());
			String cpOrderId = getOrderId();
			String productId = orderInfo.getGoodsID();
			String productSubject = orderInfo.getGoodsName();
			String supplyInfo = orderInfo.getGoodsDesc();
			Log.d(logTag, "appId=========" + appId);
			Log.d(logTag, "orderId=========" + cpOrderId);
			Log.d(logTag, "createTime=========" + createTime);
			Log.d(logTag, "payType=========" + "0");
			Log.d(logTag, "productBody=========" + supplyInfo);
			Log.d(logTag, "productId=========" + productId);
			Log.d(logTag, "productSubject=========" + productSubject);
			Log.d(logTag, "totalPrice=========" + totalPrice);
			Log.d(logTag, "cpUserInfo=========" + extraInfo);
			Bundle extInfo = new Bundle();
			extInfo.putString("orderAppid", appId);
			extInfo.putString("cpInfo", extraInfo);
			extInfo.putString("amount", totalPrice);// 价钱
			extInfo.putString("orderId", cpOrderId);// cp订单号
			extInfo.putString("productBody", supplyInfo);// 商品描述
			extInfo.putString("productId", productId);// 商品ID
			extInfo.putString("productSubject", productSubject);// 商品名称
			extInfo.putInt("payType", 0);// 支付类型
			extInfo.putString("sign", sign);// 签名用于验签
			extInfo.putString("signType", "md5");// 签名类型
			extInfo.putLong("createTime", createTime);// 签名日期
			MzGameCenterPlatform.singlePay(activity, extInfo, new MzPayListener() {
				@Override
				public void onPayResult(int code, Bundle bundle, String errInfo) {
					Log.d(logTag, "" + code + "," + errInfo);
					String orderId = null;
					if (bundle != null) {
						orderId = bundle.getString("orderId");
					}
					// Code -1 only logs and sends no notification, code 2 cancels, and codes 6, 5
					// and any other code end in payFailed.
					if (code == 0) {
						// 支付成功
						Log.d(logTag, "支付成功:" + orderId);
						paySuccessed();
					} else if (code == -1) {
						// 短信支付
						Log.d(logTag, "短信支付:" + orderId);
					} else if (code == 2) {
						// 用户取消
						Log.d(logTag, "用户取消:" + orderId);
						payCanceled();
					} else if (code == 6) {
						// 重复支付
						Log.d(logTag, "重复支付:" + orderId);
						payFailed("重复支付:" + orderId);
					} else if (code == 5) {
						Log.d(logTag, errInfo + "");
						// For code 5 the SDK's errInfo text becomes the failure message.
						payFailed(errInfo + "");
					} else {
						// 支付错误
						Log.d(logTag, "支付失败:" + code + "," + errInfo);
						payFailed("支付失败:" + code + "," + errInfo);
					}
				}
			});
		} catch (Exception e) {
			// Any exception while building or starting the payment clears atPay, is reported to
			// ExCollector and ends in payFailed.
			atPay = false;
			ExCollector.reportError(e, ExNode.PAY);
			payFailed(e);
		}
	}

	/**
	 * 订单支付 取消
	 */
	public void payCanceled() {
		Log.d(logTag, "pay canceled");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			// Reports the CP order ID, so orderInfo must be set here.
			QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
		}
	}

	/**
	 * 订单支付失败
	 * 
	 * @param message
	 *            错误信息
	 */
	public void payFailed(String message) {
		Log.e(logTag, "pay failed: " + message);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			// A null orderInfo and a null message both become empty strings.
			QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(), message == null ? "" : message, "");
		}
	}

	/**
	 * 订单支付失败
	 * 
	 * @param ex
	 *            异常出错时，返回异常
	 */
	public void payFailed(Throwable ex) {
		Log.e(logTag, "pay failed");
		SdkAdapter.printThrowableInfo(ex);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			// The exception's message may be null and is passed on unchanged.
			QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), ex.getMessage(), "");
		}
	}

	/**
	 * 支付成功
	 */
	public void paySuccessed() {
		Log.d(logTag, "pay success");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			// Sends the saved SDK order ID together with the CP order ID and the order's extras.
			QuickSDK.getInstance().getPayNotifier().onSuccess(channelOrderId, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
		}
	}

	public void setAtPay(boolean atPay) {
		this.atPay = atPay;
	}

	private static class AdapterHolder {
		static PayAdapter instance = new PayAdapter();
	}
}
