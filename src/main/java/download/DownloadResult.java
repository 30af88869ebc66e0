/*
 * Mutable record of one download: its type, source URL, state, file path and file name.
 */
package download;

public final class DownloadResult {

	public int type;
	public String url;
	public String filePath;

	public int state;
	public String fileName;


	/**
	 * Defaults are set first and then overwritten by the arguments, so a null argument leaves that
	 * field null.
	 */
	public DownloadResult(int type, final String url, int state, final String filePath, String fileName) {
		this.type = 0;
		this.url = "";
		this.filePath = "";
		this.state = 0;
		this.fileName = "";
		this.url = url;
		this.type = type;
		this.filePath = filePath;
		this.state = state;
		this.fileName = fileName;
	}
}
