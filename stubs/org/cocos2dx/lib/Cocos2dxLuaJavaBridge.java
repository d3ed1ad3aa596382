// Stand-in for the cocos2d-x engine's Lua bridge (the engine is not rebuilt here). There is no Lua
// VM, so what would reach a Lua function is logged under this class's name.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	private static final String TAG = "Cocos2dxLuaJavaBridge";

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i(TAG, "call Lua function " + luaFunctionId + " with " + value);
		// The engine returns the Lua call's result, not 0.
		return 0;
	}

	public static int releaseLuaFunction(int luaFunctionId) {
		Log.i(TAG, "release Lua function " + luaFunctionId);
		return 0;
	}
}
