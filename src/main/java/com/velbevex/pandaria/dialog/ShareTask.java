/*
 * Background step of a share. It downloads the company's logo image off the main thread. Then, on
 * the main thread, it builds a web-page message pointing at the company's share URL, with a title,
 * a description and a 120x120 PNG thumbnail, sends it through the WeChat API and dismisses the
 * dialog. The dialog supplies company and context, so it must stay referenced until onPostExecute
 * runs.
 */
package com.velbevex.pandaria.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.velbevex.pandaria.ApiConfig;
import com.velbevex.pandaria.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

final class ShareTask extends AsyncTask<Void, Void, Bitmap> {
	final ShareCompanyDialog	dialog;
	IWXAPI	api;
	int			scene;
	String		url;

	public ShareTask(ShareCompanyDialog dialog, String url, int scene, IWXAPI wxApi) {
		this.dialog = dialog;
		this.url = url;
		this.scene = scene;
		api = wxApi;
	}

	/**
	 * Returns null when the URL is malformed, the stream cannot be opened or the data is not a
	 * decodable image; onPostExecute then falls back to the bundled logo.
	 */
	private Bitmap loadBitmap() {
		Bitmap bmp = null;
		URL myFileUrl = null;
		try {
			myFileUrl = new URL(url);
			InputStream is = myFileUrl.openStream();
			BitmapFactory.Options op = new BitmapFactory.Options();
			op.inDensity = DisplayMetrics.DENSITY_DEFAULT;
			op.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bmp = BitmapFactory.decodeStream(is, null, op);
		} catch (MalformedURLException ex) {
		} catch (IOException ex) {
		}
		return bmp;
	}

	private static byte[] toByteArray(Bitmap bmp) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	@Override
	protected final Bitmap doInBackground(Void... params) {
		return loadBitmap();
	}

	@Override
	protected final void onPostExecute(Bitmap bmp) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = ApiConfig.server.shareUrl + dialog.company.getId();
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = dialog.company.getName() + dialog.context.getResources().getString(R.string.company_share_title);
		msg.description = dialog.company.getDescription();
		if (bmp != null) {
			// createScaledBitmap may return the same object when no scaling is needed, so the
			// source is recycled only when a new bitmap came back.
			Bitmap thumb = Bitmap.createScaledBitmap(bmp, 120, 120, true);
			if (thumb != bmp) {
				bmp.recycle();
			}
			msg.thumbData = toByteArray(thumb);
		} else {
			Bitmap thumb = BitmapFactory.decodeResource(dialog.context.getResources(), R.drawable.logo);
			msg.thumbData = toByteArray(thumb);
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = ShareCompanyDialog.buildTransaction("webpage");
		req.message = msg;
		req.scene = scene;
		api.sendReq(req);
		dialog.dismiss();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// The missing-app toast is only a notice; the download and send still go ahead.
		if (!api.isWXAppInstalled()) {
			Toast.makeText(dialog.context, dialog.context.getString(R.string.wx_installed_check_fail), Toast.LENGTH_SHORT).show();
		}
	}
}
