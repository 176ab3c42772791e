/*
 * Logs the new Firebase instance ID token each time it is refreshed; nothing here stores or sends
 * it.
 */
package com.pribevex.app;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class  MyFirebaseInstanceIDService extends FirebaseInstanceIdService
{
    @Override
    public void onTokenRefresh() {
        String recent_token = FirebaseInstanceId.getInstance().getToken();
        Log.d("MyFirebaseInsIDService", "New Token: " +recent_token);
    }
}
