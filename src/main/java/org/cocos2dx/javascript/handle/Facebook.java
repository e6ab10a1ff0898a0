/*
 * Bridges the Facebook SDK's login, profile lookup and link sharing to the script layer, and
 * reports every outcome as a named event through AppActivity.Emit. One lazily created instance
 * holds the activity and two callback managers. Init must run once before any static entry point,
 * because each of those posts its work through mActivity.runOnUiThread. Login either fetches the
 * profile at once when a valid token exists or opens the login flow, and a successful login also
 * ends in UserInfo. Activity results must be passed in through OnActivityResult so the registered
 * login and share callbacks receive them.
 */
package org.cocos2dx.javascript.handle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.Arrays;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class Facebook { 
	
	/**
	 * Created lazily by Instance() and never cleared, so every static entry point works on the
	 * same object and its stored activity.
	 */
	public static Facebook mInstance = null;
	
	/**
	 * Built in ShareInit for the activity given to Init; ShareText shows every link share through
	 * it.
	 */
	protected ShareDialog mShareDialog;
	
	public static Facebook Instance() {
		if (mInstance == null) {
			mInstance = new Facebook();
		}
		return mInstance;
	}
	
	/**
	 * Set once by Init and null before that, so the static methods reach runOnUiThread on a null
	 * activity until Init has run.
	 */
	private AppActivity mActivity = null;
	/**
	 * Login and share use separate managers. OnActivityResult hands every result to both, so
	 * neither may still be null when results arrive.
	 */
	protected CallbackManager mLoginCallbackManager = null;
	protected CallbackManager mShareCallbackManager = null;
	
	/**
	 * Registers a callback on the SDK's shared LoginManager. Success emits nothing directly but
	 * calls UserInfo, which emits FacebookLoginSuccess with the profile. Cancel and error emit
	 * their events at once.
	 */
	private void LoginInit(final AppActivity _activity) {
		mLoginCallbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(mLoginCallbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult result) 
			{
				Log.i("FacebookLoginSuccess", "Login success");
				UserInfo();
			}

			@Override
			public void onCancel() 
			{
				AppActivity.Emit("FacebookLoginCancel", "Cancel");
			}

			@Override
			public void onError(FacebookException _exception) 
			{
				AppActivity.Emit("FacebookLoginError", _exception.toString());
		    }
		});
	}
	
	/**
	 * Creates the share dialog on the given activity. Its outcome becomes FacebookSharerSuccess
	 * carrying the post id, or a cancel or error event.
	 */
	private  void ShareInit(AppActivity _activity)
	{
		mShareCallbackManager = CallbackManager.Factory.create();
		mShareDialog = new ShareDialog(_activity);
		mShareDialog.registerCallback(mShareCallbackManager, new FacebookCallback<Sharer.Result>() 
		{
			@Override
			public void onSuccess(Sharer.Result result) 
			{
				AppActivity.Emit("FacebookSharerSuccess", result.getPostId());
			}

			@Override
			public void onCancel() 
			{
				AppActivity.Emit("FacebookSharerCancel", "Cancel");
			}

			@Override
			public void onError(FacebookException exception) 
			{
				AppActivity.Emit("FacebookSharerError", exception.toString());
			}
		});
	}
	
	/**
	 * Expects JSON with a type of url, tag-url, quote-url or tag-quote-url, plus the url, tag and
	 * quote keys that type names. For example, type tag-url reads url and tag and shows a link
	 * share carrying that hashtag.
	 */
	public static void ShareText(final String json){
		
		Instance().mActivity.runOnUiThread(new Runnable() {
			@Override
	        public void run() {
				// Fields start as empty strings, so a key that fails to parse leaves an empty
				// value rather than null.
				String quote = "", url = "", hashtag = "";
				String type = "";
				JSONObject parseObj = null;
				// If the JSON or its type key fails to parse, type stays empty and the switch
				// falls through to the default branch, which only logs.
				try {
					parseObj = new JSONObject(json);
					type = parseObj.getString("type");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				switch (type) {
				    case "url":
				    {	
			            // Only the web URL is provided
						try {
							url = parseObj.getString("url");
						} catch (JSONException e) {
							e.printStackTrace();
						}
			            // When the dialog cannot show link content, nothing is shown and no event
			            // is emitted.
			            if (ShareDialog.canShow(ShareLinkContent.class)) {
			                ShareLinkContent linkContent = new ShareLinkContent.Builder()
			                        .setContentUrl(Uri.parse(url))
			                        .build();
			                Instance().mShareDialog.show(linkContent);	//分享url
			            }
			            break;
				    }
		            case "tag-url":{
		            	// Keys are read in order, so a missing url also skips reading tag. A
		            	// missing key leaves its field empty, and the share still goes ahead with
		            	// that empty value.
		            	try {
		            		url = parseObj.getString("url");
		            		hashtag = parseObj.getString("tag");
		                } catch (JSONException e) {
		                    e.printStackTrace();
		                }
            			if (ShareDialog.canShow(ShareLinkContent.class)) {
                			ShareLinkContent linkContent = new ShareLinkContent.Builder()
                        		.setContentUrl(Uri.parse(url))
                        		.setShareHashtag(new ShareHashtag.Builder()
                                .setHashtag(hashtag)
                                .build())
                        		.build();
                			Instance().mShareDialog.show(linkContent);
            			}
            			break;
			        }
			        case "quote-url":{
		            	try {
		            		url = parseObj.getString("url");
		            		quote = parseObj.getString("quote");
		                } catch (JSONException e) {
		                    e.printStackTrace();
		                }
            			if (ShareDialog.canShow(ShareLinkContent.class)) {
                			ShareLinkContent linkContent = new ShareLinkContent.Builder()
                				.setContentUrl(Uri.parse(url))
                				.setQuote(quote)
                        		.build();
                			Instance().mShareDialog.show(linkContent);
            			}
            			break;
			        }
			        case "tag-quote-url":{
		            	try {
		            		url = parseObj.getString("url");
		            		hashtag = parseObj.getString("tag");
		            		quote = parseObj.getString("quote");
		                } catch (JSONException e) {
		                    e.printStackTrace();
		                }
            			if (ShareDialog.canShow(ShareLinkContent.class)) {
            				ShareLinkContent linkContent = new ShareLinkContent.Builder()
            				.setContentUrl(Uri.parse(url))
            				.setQuote(quote)
            				.setShareHashtag(new ShareHashtag.Builder()
	        				.setHashtag(hashtag)
	        				.build())
            				.build();
            				Instance().mShareDialog.show(linkContent);
            			}
            			break;
            		}
			        // Unknown types are only logged; no event reaches the script side.
			        default:{
	            		Log.i("ShareToFacebook", "Type non-existent !");
			        }
				}
			}
		});
	} 

	public static void ShareImg(){
	} 
	
	/**
	 * Answers asynchronously. The result arrives as an OnIsLogin event carrying the string true or
	 * false, not as a return value.
	 */
	public static void IsLogin() {
		
		Instance().mActivity.runOnUiThread(new Runnable() {
			@Override
	        public void run() {
				AppActivity.Emit("OnIsLogin", String.valueOf(Instance().isLogin()));
		    }
		});
		
	}
	/**
	 * With a valid token the login flow is skipped and UserInfo reads the profile again, so
	 * callers get FacebookLoginSuccess either way. Otherwise the SDK login asks only for
	 * public_profile.
	 */
	public static void Login() {
		
		Instance().mActivity.runOnUiThread(new Runnable() {
			@Override
	        public void run() {
				if (Instance().isLogin()) {
					Instance().UserInfo();
				}else{
					LoginManager.getInstance().logInWithReadPermissions(Instance().mActivity, Arrays.asList("public_profile"));
				}
		    }
		});
	}
	
	/**
	 * Clears the SDK session only when a valid token exists, and emits no event in either case.
	 */
	public static void Logout() {
		
		Instance().mActivity.runOnUiThread(new Runnable() {
			@Override
	        public void run() {
				if(Instance().isLogin()){
					LoginManager.getInstance().logOut();
				}
            }
		});
	}
	
	/**
	 * A token counts only when it is present and not expired; an expired token makes Login start a
	 * fresh login.
	 */
	private boolean isLogin(){
		return AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired();
	}
	
	/**
	 * Every call after the first returns false and changes nothing, so the callbacks stay
	 * registered against the first activity.
	 */
	public boolean Init(final AppActivity _activity)
	{
		if(mActivity != null)
			return false;
		
		mActivity = _activity;

		LoginInit(mActivity);
		ShareInit(mActivity);
		
		return true;
	}

	/**
	 * Must be called from the activity's own result handling after Init; without it the registered
	 * login and share callbacks get no results.
	 */
	public void OnActivityResult(int requestCode, int resultCode, Intent data) {
		mLoginCallbackManager.onActivityResult(requestCode, resultCode, data);
		mShareCallbackManager.onActivityResult(requestCode, resultCode, data);
	}
	
	protected void UserInfo() {
		// The token is captured before the async request, so the emitted token is the one the
		// profile was fetched with.
		final AccessToken accessToken = AccessToken.getCurrentAccessToken();
		
		GraphRequest request = GraphRequest.newMeRequest(
			accessToken, new GraphRequest.GraphJSONObjectCallback(){

				@Override
				public void onCompleted(JSONObject object, GraphResponse response) {
					// A null object means the request failed, and the whole response text is then
					// sent as FacebookLoginError.
					if (object != null){
						// Builds JSON of the form {"token":…,"id":…,"name":…}; optString gives
						// empty strings for fields the response lacks.
						JSONObject newjson = new JSONObject();
						try {
							newjson.put("token", accessToken.getToken());
							newjson.put("id", object.optString("id"));
							newjson.put("name", object.optString("name"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
						AppActivity.Emit("FacebookLoginSuccess", newjson.toString());
					} else {
						AppActivity.Emit("FacebookLoginError", String.valueOf(response));
					}
				}
	        });
		
		Bundle parameters = new Bundle();
        // Limits the me request to id and name, the two fields copied into the event.
        parameters.putString("fields", "id,name");
        request.setParameters(parameters);
        request.executeAsync();
	}
}
