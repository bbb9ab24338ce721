/*
 * Routes a scan result from MainActivity. Null contents show a Cancelled toast. Contents starting
 * with sampledev_id_ are split into a version and an encoded payload: a newer version opens an
 * update dialog, otherwise the decoded fields go to ConfirmActivity. Any other contents are sent
 * unchanged as a URL to ExamActivity, together with default timer, timer status, user agent and
 * exit timer extras.
 */
package app.compat;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.dalsavo.smkputrabangsabontang.ConfirmActivity;
import com.dalsavo.smkputrabangsabontang.ExamActivity;
import com.dalsavo.smkputrabangsabontang.MainActivity;
import com.dalsavo.smkputrabangsabontang.R;

import java.util.Objects;

public final class MainResultHandler implements ResultCallback {
    
    public final MainActivity activity;
    
    public MainResultHandler(MainActivity activity) {
    this.activity = activity;
  }
	
  @Override
  public void onResult(Object value) {
	  
	ScanResult result = (ScanResult) value;
  	MainActivity context = activity;
  	
	if (result.contents == null) {
		Toast.makeText(context, "Cancelled", Toast.LENGTH_LONG).show();
	}else{
    	String hasilparse = result.contents;
    	
		String useragent = "";
		String timer = "0";
		String timerstat = "0";
		String exit_timer = "0";
		
        String versi = null;
		if(hasilparse.startsWith("sampledev_id_")){
			// For example, sampledev_id_3_id_ABC splits into [sampledev, 3, ABC]. Fewer than three
			// parts is reported as an invalid code.
			String[] parts = hasilparse.split("_id_");
			if (parts.length < 3) {
				Toast.makeText(context, "Invalid QR code", Toast.LENGTH_LONG).show();
				return;
			}
			String begin = parts[0];
			String vers = parts[1];
			String encode = parts[2];
			int urutan;
			try {
				// The version is trimmed before parsing, and a non-numeric version gives an
				// invalid-code toast.
				urutan = Integer.parseInt(vers.trim());
			} catch (NumberFormatException e) {
				Toast.makeText(context, "Invalid QR code", Toast.LENGTH_LONG).show();
				return;
			}
			versi = String.valueOf(urutan);
			
			int codeversi = 3;
			
			// Versions above 3 only show the update prompt and are never decoded. For example, 4
			// opens the dialog and 3 goes on to decoding.
			if(codeversi<Integer.parseInt(versi)){
				final Dialog dialog = new Dialog(context);
				dialog.requestWindowFeature( Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dg_scan_update);
				dialog.setCancelable(true);
				// A transparent background leaves only the layout visible.
				Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				// The layout params copy the window's current attributes, with only width and
				// height changed to wrap content. They are applied after show().
				WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
				lp.copyFrom(dialog.getWindow().getAttributes());
				lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
				lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
				
				View b_cancel = dialog.findViewById(R.id.bt_cancel);
                b_cancel.setOnClickListener(new DismissClickListener(dialog,4));
 
                View b_update = dialog.findViewById(R.id.bt_update);
                b_update.setOnClickListener(new ActivityClickListener(context,0));
             
                View b_close = dialog.findViewById(R.id.bt_close);
                b_close.setOnClickListener(new DismissClickListener(dialog,5));

				dialog.show();
				dialog.getWindow().setAttributes(lp);
				
			}else{
				final String url = TextDecoder.decode(encode,"sampledev");
				// A null decode becomes an empty array, so it fails the length check below.
				String[] parts2 = url == null ? new String[0] : url.split("_id_");
				// The decoded text must hold four _id_-separated fields: URL, timer, user agent
				// and message.
				if (parts2.length < 4) {
					Toast.makeText(context, "Invalid QR code", Toast.LENGTH_LONG).show();
					return;
				}
				String url2 = parts2[0];
				
				String timer2 = parts2[1];
				String useragent2 = parts2[2];
				String pesan = parts2[3];
				
				Intent intn = new Intent(context.getBaseContext(), ConfirmActivity.class);
				
				// The literal text "null" in any of the three fields is replaced with "0" before
				// being sent.
				if(timer2.equals("null")){
					timer2 = "0";
				}
				if(useragent2.equals("null")){
					useragent2 = "0";
				}
				if(pesan.equals("null")){
					pesan = "0";
				}
				
				intn.putExtra("url", url2);
				intn.putExtra("lamates", timer2);
				intn.putExtra("useragent", useragent2);
				intn.putExtra("pesan", pesan);
				context.startActivity(intn);
			}
		 
    	}else{
    	String urlasli = hasilparse;
    	Intent intn = new Intent(context.getBaseContext(), ExamActivity.class);
		intn.putExtra("url",urlasli);
		intn.putExtra("timer",timer);
		intn.putExtra("timerstat",timerstat);
		intn.putExtra("useragent",useragent);
		intn.putExtra("exit_timer",exit_timer);
		context.startActivity(intn);
		}
	}
  }
}
