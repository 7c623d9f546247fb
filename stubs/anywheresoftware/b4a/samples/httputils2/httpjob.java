// Stand-in for HttpUtils2's job (anywheresoftware.b4a.samples.httputils2.httpjob): _download only prepares
// the request, which goes out after the running sub returns, so headers set after it still apply.
package anywheresoftware.b4a.samples.httputils2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;

public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	Object target;
	String url = "";
	byte[] data;
	final Request request = new Request();

	public static class Request {
		final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();

		public void SetHeader(String name, String value) {
			headers.put(name, value);
		}
	}

	/** JobDone(job) is raised in target, a module. */
	public String _initialize(BA ba, String name, Object target) {
		_jobname = name;
		this.target = target;
		return "";
	}

	public String _download(String link) {
		url = link;
		BA.handler.post(() -> httputils2service._submitjob(this));
		return "";
	}

	public Request _getrequest() {
		return request;
	}

	public String _getstring() {
		return new String(data, StandardCharsets.UTF_8);
	}

	public InputStream _getinputstream() {
		return new ByteArrayInputStream(data);
	}

	public String _release() {
		data = null;
		return "";
	}
}
