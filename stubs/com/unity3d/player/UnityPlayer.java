// Stand-in for the Unity engine's message bridge: no game runs here, so each message is logged
// (tag "Unity") as "GameObject.Method: message".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		// This only logs, unlike Unity, which calls Method on GameObject.
		Log.i("Unity", gameObject + "." + method + ": " + message);
	}
}
