// Stand-in for HttpUtils2's service (anywheresoftware.b4a.samples.httputils2.httputils2service): runs a job's
// GET with the JDK's HttpURLConnection on a worker thread and raises JobDone on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import anywheresoftware.b4a.BA;

public class httputils2service {
	public static String _process_globals() {
		return "";
	}

	/** A bad URL, a failed connection or an error status ends in _success false, with _errormessage. */
	public static void _submitjob(final httpjob job) {
		new Thread(() -> {
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(job.url).openConnection();
				for (Map.Entry<String, String> h : job.request.headers.entrySet())
					c.setRequestProperty(h.getKey(), h.getValue());
				if (c.getResponseCode() != HttpURLConnection.HTTP_OK)
					throw new java.io.IOException(c.getResponseCode() + " " + c.getResponseMessage() + ": " + job.url);
				job.data = c.getInputStream().readAllBytes();
				job._success = true;
			} catch (Exception e) {
				job._errormessage = e.toString();
				job._success = false;
			}
			BA.handler.post(() -> BA.callSub(job.target, "jobdone", job));
		}).start();
	}
}
