package com.zalratec.vmnovel.ui.activity.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import com.zalratec.vmnovel.utils.MLog;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Objects;

public class XiaoMiPushReceiver extends PushMessageReceiver {

	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		MLog.e("小米透传消息---->" + message.toString());
		// Objects.toString with a default turns an absent extra into an empty string, so
		// updateShuJia gets "" rather than null for a missing key.
		String jumpId = Objects.toString(message.getExtra().get("jump_id"), "");
		String userId = Objects.toString(message.getExtra().get("book_id"), "");
		String cid = Objects.toString(message.getExtra().get("chapter_name"), "");
		PushUtils.INSTANCE.updateShuJia(jumpId,userId,cid);
	}


	@Override
    //在小米通知消息里面的小米推送辅助通道展示出小米应用推送UI显示在冒泡消息的在状态栏里面
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		MLog.e("小米通知消息---->" + message.toString());
	}

	//当点击小米通知栏里面的小米推送辅助通道展示出来的小米应用推送UI 的消息的时候
	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		super.onNotificationMessageClicked(context, message);
		MLog.e("小米点击---->" + message.toString());
		String jumpId = Objects.toString(message.getExtra().get("jump_id"), "");
		String userId = Objects.toString(message.getExtra().get("book_id"), "");
		String cid = Objects.toString(message.getExtra().get("chapter_name"), "");
		String url = Objects.toString(message.getExtra().get("jump_url"), "");
		Intent tmpIntent = new Intent(context, HuaweiPushCustomActivity.class);
		// Each value is Uri.encode'd so an & or = inside it cannot split the query; a chapter name
		// "A&B" becomes A%26B.
		tmpIntent.setData(Uri.parse("xiaomi://com.zalratec.vmnovel/notification?" + "jump_id="+Uri.encode(jumpId) +"&" + "book_id="+Uri.encode(userId)+"&"+"chapter_name="+Uri.encode(cid) +"&"+"jump_url="+ Uri.encode(url)));
		// NEW_TASK lets startActivity run from this non-activity context.
		tmpIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(tmpIntent);

	}

	@Override
    //该方法用来接收客户端向服务器发送命令后的响应结果
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		MLog.e("------小米用来接收客户端向服务器发送命令后的响应结果---->" + message.toBundle().toString());
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		// Null when the command has no arguments, so a register log can show "null".
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		if ("register".equals(command)) {
			// Only result code 0 counts as success; any other code logs a failure with no detail.
			if (message.getResultCode() == 0L) {
				MLog.e("register_success---->" + cmdArg1);
			} else {
				MLog.e("register_fail---->");
			}
		}
	}

    //在sdk收到动态权限命令之后回调的函数
	@Override
	public void onRequirePermissions(Context context, String[] permissions) {
		super.onRequirePermissions(context, permissions);
		MLog.e("onRequirePermissions is called. need permission" + arrayToString(permissions));
		// Runtime permissions need both the device API level and the app's target SDK at 23 or
		// above; otherwise nothing is launched.
		if (Build.VERSION.SDK_INT >= 23) {
			int targetSDK = context.getApplicationInfo().targetSdkVersion;
			if (targetSDK >= 23) {
				Intent intent = new Intent();
				intent.putExtra("permissions", permissions);
				intent.setComponent(new ComponentName(context.getPackageName(), PermissionUtils.PermissionActivity.class.getCanonicalName()));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				context.startActivity(intent);
			}
		}
	}

    //数组转换为字符串
	public String arrayToString(String[] array) {
		// Starts with one space and appends each element plus a space, so {"a","b"} gives " a b "
		// and an empty array gives " ".
		String result = " ";
		for (int i = 0, length = array.length; i < length; i++) {
			result = result + array[i] + " ";
		}
		return result;
	}
}
