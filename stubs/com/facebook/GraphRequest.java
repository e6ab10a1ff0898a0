// Stand-in for the Facebook SDK (not served with its dependencies): the Graph "me" request,
// answered on the main thread from the fields that the token keeps.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GraphRequest {
	public interface GraphJSONObjectCallback {
		void onCompleted(JSONObject object, GraphResponse response);
	}

	private final AccessToken accessToken;
	private final GraphJSONObjectCallback callback;
	private Bundle parameters = new Bundle();

	private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
		this.accessToken = accessToken;
		this.callback = callback;
	}

	public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
		return new GraphRequest(accessToken, callback);
	}

	public void setParameters(Bundle parameters) {
		this.parameters = parameters;
	}

	/**
	 * Unlike the SDK's, this returns nothing and makes no network call. The fields come from the
	 * token's Bundle, and any it lacks are left out.
	 */
	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Map<String, String> object = new HashMap<>();
				for (String field : parameters.getString("fields", "id").split(",")) {
					if (accessToken.user.containsKey(field)) {
						object.put(field, accessToken.user.getString(field));
					}
				}
				callback.onCompleted(new JSONObject(object), new GraphResponse());
			}
		});
	}
}
