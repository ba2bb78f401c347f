/*
 * Looks up one app by the package name passed to execute and fills Share's static fields with the
 * result. doInBackground fetches JSON over HTTP, and parseAppJson pulls out the name, thumbnail,
 * info lines, description and first download link. onPostExecute then runs on the UI thread: it
 * stores the link in Share.downloadUrl, updates Share's views and starts DownloadImageTask for the
 * thumbnail. Any failure becomes the string "error", and a progress dialog on the given context
 * covers the whole lookup.
 */
package com.briretix.freestore;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class webService extends AsyncTask<String, Integer, String> {
	ProgressDialog pd;
	@Override
	protected void onPreExecute() {
		// c is set by the constructor, and onPreExecute only runs after execute, so the context is
		// always there.
		pd = new ProgressDialog(c);
		pd.setTitle("Loading...");
		pd.setMessage("Please wait.");
		pd.setCancelable(false);
		pd.setIndeterminate(true);
	if (pd != null)
		pd.show();
		
		super.onPreExecute();
	}
	Context c;
	public webService(Context context) {
		c = context;
	}

	@Override
	protected String doInBackground(String... url) {

		try {
		
			// Create Request to server and get response
			HttpClient httpclient = new DefaultHttpClient();
			// url[0] is the text after '=' from the shared link.
			HttpGet httpget = new HttpGet("https://www.catalog.example/json/"+url[0]);
			HttpResponse response = httpclient.execute(httpget);
			// Get the response
			BufferedReader rd = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent()));
			String line = "";
			StringBuilder Data = new StringBuilder();
			while ((line = rd.readLine()) != null) {
				Data.append(line);
			}
			rd.close();
			httpclient.getConnectionManager().shutdown();
			// Returns "error" both when the request fails here and when parsing fails inside
			// parseAppJson.
			return parseAppJson(Data.toString());

		} catch (Exception r) {
			return "error";
		}

	}

	@SuppressWarnings("finally")
	private String parseAppJson(String jsonStr) { 
		String s = "error";
		try {
			// this gets json obj from the string
			JSONObject appJson = new JSONObject(jsonStr);
			// get the array of links from the object
			JSONArray linksArray = appJson.getJSONArray("links");

			// re-create the String Pieces using StringBuilder, so it can be
			// easily manipulated
			StringBuilder q = new StringBuilder("");
		
	      // These static writes happen on the background thread; the views are only touched later,
	      // in onPostExecute.
	      Share.AppName = appJson.getString("name");
			thumb = appJson.getString("thumb");
			Share.info = "ver :"+appJson.getString("ver");
			Share.info+= "\nauthor :"+appJson.getString("author");
			Share.info+= "\nrating :"+appJson.getString("rating");
			
			Share.info+= "\ncat :"+appJson.getString("cat");
			Share.info+= "\nPrice :"+appJson.getString("Price");
			 Share.description = appJson.getString("desc");

				// Only the first entry of "links" is used.
				q.append(linksArray.getJSONObject(0).getString("parts"));
		
				// Removing backslashes turns JSON-escaped slashes back into plain ones.
				for (int i = 0; i < q.length(); i++) {
					if (q.charAt(i) == '\\')
						q.deleteCharAt(i);
				}
				s = q.toString().substring(2, q.length() - 2);
				
	
					
		} catch (Exception e) {

		} finally {
			return s;
		}
	}
	/**
	 * Set by parseAppJson in the background and read in onPostExecute, so it holds the thumbnail
	 * URL of the latest lookup.
	 */
	String thumb =""; 
	@Override
	protected void onPostExecute(String result) {
	
		if (pd != null)
			pd.dismiss();
		 Share.downloadUrl = result;
			 
		 Share.desc.setText(Share.info);
		 Share.wv.loadData(Share.description, "text/html", "UTF-8");
		 new DownloadImageTask((ImageView) Share.me.findViewById(R.id.img))
	            .execute(thumb);
		
		 Share.appname.setText(Share.AppName);
	}
	private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
	    ImageView bmImage;

	    public DownloadImageTask(ImageView bmImage) {
	        this.bmImage = bmImage;
	    }

	    /**
	     * Returns null on any failure, and onPostExecute then sets that null bitmap on the image
	     * view.
	     */
	    protected Bitmap doInBackground(String... urls) {
	        String urldisplay = urls[0];
	        Bitmap icon = null;
	        try (InputStream in = new URL(urldisplay).openStream()) {
	            icon = BitmapFactory.decodeStream(in);
	        } catch (Exception e) {
	            Log.e("Error", e.getMessage());
	            e.printStackTrace();
	        }
	        return icon;
	    }

	    protected void onPostExecute(Bitmap result) {
	        bmImage.setImageBitmap(result);
	    }
	}
}
