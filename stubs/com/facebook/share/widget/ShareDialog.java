// Stand-in for the Facebook SDK (not served with its dependencies): starts the share screen and
// turns its answer (-1 with postId; 0 cancelled) into a callback.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
	public static final int REQUEST_CODE = 64207;
	public static final String ACTION = "com.facebook.SHARE";
	private final Activity activity;

	public ShareDialog(Activity activity) {
		this.activity = activity;
	}

	public static boolean canShow(Class<?> contentType) {
		// True for link content whatever is installed, while the SDK's canShow also checks that
		// the device can show the dialog.
		return contentType == ShareLinkContent.class;
	}

	public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
		callbackManager.register(REQUEST_CODE, (resultCode, data) -> {
			String postId = data == null ? null : data.getStringExtra("postId");
			if (resultCode == Activity.RESULT_CANCELED) {
				callback.onCancel();
			} else if (resultCode != Activity.RESULT_OK || postId == null) {
				callback.onError(new FacebookException("Share failed: no post id"));
			} else {
				callback.onSuccess(new Sharer.Result(postId));
			}
		});
	}

	public void show(ShareLinkContent content) {
		activity.startActivityForResult(content.toIntent(ACTION), REQUEST_CODE);
	}
}
