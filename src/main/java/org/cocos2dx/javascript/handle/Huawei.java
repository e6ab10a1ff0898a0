/*
 * Links Huawei mobile services to the script layer. Init enables analytics logging and starts
 * analytics for the activity, and GetODID fetches the open device id. The push callbacks inherited
 * from HmsMessageService turn each event into an AppActivity.Emit call. Those callbacks emit JSON
 * or plain strings and never touch mActivity, while GetODID posts through mActivity and so needs
 * Init first.
 */
package org.cocos2dx.javascript.handle;

import com.huawei.hmf.tasks.d_2;
import com.huawei.hmf.tasks.e_2;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsTools;
import com.huawei.hms.opendevice.OpenDevice;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.huawei.hms.support.api.opendevice.OdidResult;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class Huawei extends HmsMessageService {
	    
	public static Huawei mInstance = null;	
	public static Huawei Instance() {
		if (mInstance == null) {
			mInstance = new Huawei();
		}
		return mInstance;
	}
		
	private AppActivity mActivity = null;
	
	/**
	 * Answers only through events: HuaweiGetODIDSuccess with the id, or HuaweiGetODIDException
	 * with the failure's localized message.
	 */
	public static void GetODID() {
		
		Instance().mActivity.runOnUiThread(new Runnable() {
			@Override
	        public void run() {
				OpenDevice.getOpenDeviceClient(Instance().mActivity).getOdid()

				.e(new e_2<OdidResult>() {
     				@Override
     				public void onSuccess(OdidResult odidResult) {
         				AppActivity.Emit("HuaweiGetODIDSuccess", odidResult.getId());
     				}
 				})
				.c(new d_2() {
					@Override
					public void onFailure(Exception exception) {
	    				AppActivity.Emit("HuaweiGetODIDException", exception.getLocalizedMessage());
					}
				});
			}
		});
	}
	
	/**
	 * Later calls return false without enabling analytics again and keep the first activity.
	 */
	public boolean Init(final AppActivity _activity) { 
		
		  if(mActivity != null)
		      return false;

		  mActivity = _activity;
		  
		  HiAnalyticsTools.enableLog();
		  HiAnalytics.getInstance(mActivity);
		 
		  return true;
	}

	 @Override
	 public void onNewToken(String s) {
		 AppActivity.Emit("HuaweiNewToken", s);
	 }

	 @Override
	 public void onMessageReceived(RemoteMessage message) {
		  // Packs id, type, data, from and token into one JSON string. A put that throws is only
		  // printed, and the JSON built so far is still emitted.
		  JSONObject newjson = new JSONObject();
		  try {
			  newjson.put("id",message.getMessageId());
			  newjson.put("type",message.getMessageType());
			  newjson.put("data",message.getData());
			  newjson.put("from",message.getFrom());
			  newjson.put("token",message.getToken());
		  } catch (JSONException e) {
			  e.printStackTrace();
		  }
		  AppActivity.Emit("HuaweiMessageReceived", newjson.toString());
	  }

	  @Override
	  public void onDeletedMessages() {
		  AppActivity.Emit("HuaweiDeletedMessages", "");
	  }

	  @Override
	  public void onMessageSent(String s) {
		  AppActivity.Emit("HuaweiMessageSent", s);
	  }

	  @Override
	  public void onSendError(String s, Exception e) {
		  // Sends the failed message text and the error's localized message together as
		  // {"msg":…,"err":…}.
		  JSONObject newjson = new JSONObject();
		  try {
			  newjson.put("msg",s);
			  newjson.put("err", e.getLocalizedMessage());
		  } catch (JSONException exception) {
			  exception.printStackTrace();
		  }
		  AppActivity.Emit("HuaweiSendError", newjson.toString());
	  }

	  // 当前设备调用消息发送接口后，不论接收端是否成功收到消息，都会回调该阶段。
	  // 当设备连接不上服务器、上行消息超时或上行消息错误等原因导致消息上行失败时，会触发该回调。
	  @Override
	  public void onMessageDelivered(String s, Exception e) {
		  // Uses the same msg and err layout as onSendError, under the HuaweiMessageDelivered
		  // event.
		  JSONObject newjson = new JSONObject();
		  try {
			  newjson.put("msg",s);
			  newjson.put("err", e.getLocalizedMessage());
		  } catch (JSONException exception) {
			  exception.printStackTrace();
		  }
		  AppActivity.Emit("HuaweiMessageDelivered", newjson.toString());
	  }
	  
	  //获取Token异常时触发该阶段。
	  @Override
	  public void onTokenError(Exception e) {
		// Passes only the exception's localized message to the script.
		AppActivity.Emit("HuaweiTokenError", e.getLocalizedMessage());  
	  }
}
