/*
 * Stores serialized events as ';'-terminated records in two files in the app's files directory: a
 * primary file of pending records and a '.t' temp file that holds the current batch. count tracks
 * records across both files and starts from a count of both files. drainBatch tops the temp file
 * up from the primary file. clearTemp then empties the temp file and subtracts its records from
 * count.
 */
package io.support.core;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventStore {
	final File primaryFile;
	private final File tempFile;


	int count;

	public EventStore(Context context, String fileName) {
		this.primaryFile = new File(context.getFilesDir(), fileName);
		this.tempFile = new File(context.getFilesDir(), fileName + ".t");
		this.count = countEntries(primaryFile) + countEntries(tempFile);
	}

	/**
	 * Counts records by counting ';' characters. A missing or unreadable file reads as an empty
	 * string, which gives 0.
	 */
	private static int countEntries(File file) {
		String content = FileUtils.readFile(file);
		int entries = 0;
		int index = content.indexOf(";", 0);
		while (index != -1) {
			++entries;
			index = content.indexOf(";", index + 1);
		}
		return entries;
	}

	/**
	 * Builds one record from comma-separated fields (name, timestamp, value, then the params as
	 * JSON passed through StringDecoder.encryptToString), skipping empty or null fields. The
	 * trailing comma becomes ';', so a register event gives "$register,<millis>,1;". An event with
	 * no fields gives an empty string.
	 */
	static String serialize(Event event) {
		StringBuilder builder = new StringBuilder();

		if (!TextUtils.isEmpty(event.getName())) {
			builder.append(event.getName());
			builder.append(",");
		}

		if (event.getTimestamp() != null) {
			builder.append(event.getTimestamp());
			builder.append(",");
		}

		if (event.getValue() != null) {
			builder.append(event.getValue());
			builder.append(",");
		}

		if (event.getParams() != null && event.getParams().size() > 0) {
			try {
				JSONObject json = new JSONObject();
				for (Map.Entry<String, String> entry : event.getParams().entrySet()) {
					json.put(entry.getKey(), entry.getValue());
				}
				builder.append(StringDecoder.encryptToString(json.toString()));
				builder.append(",");
			} catch (JSONException e) {
				//ignore
			}
		}

		if (builder.length() > 0) {
			builder.setLength(builder.length() - 1);
			builder.append(";");
		}
		String line = builder.toString();
		int length = line.getBytes(Encoding.CHARSET).length;
		// Records of 1024 bytes or more are only logged, and only in debug mode; they are never
		// truncated.
		if(length>=1024){
			if (Logger.debugEnabled) {
				Logger.logInfo("效果点 %s 过长 : %d", event.getName(), length);
			}
		}
		return line;
	}



	public boolean isEmpty() {
		return this.count <= 0;
	}

	public boolean isFull() {
		return this.count >= 300;
	}

	public void reset() {
		this.primaryFile.delete();
		this.tempFile.delete();
		this.count = 0;
	}

	public void clearTemp() {
		int tempCount = countEntries(this.tempFile);
		FileUtils.writeFile(this.tempFile, "", false);
		this.count -= tempCount;
		return;
	}

	public String drainBatch(){
		int tempCount = countEntries(this.tempFile);
		String batch = FileUtils.readFile(this.tempFile);
		// A temp file holding more than 150 records is returned as it is.
		if(tempCount>150){
			return batch;
		}else{
			// Move entries from the primary file into the temp file until the batch holds up to 300
			int remaining = 300 - tempCount;
			String pending = FileUtils.readFile(this.primaryFile);
			int end = 0;
			int taken = 0;
			// For example, with 100 temp records, remaining is 200. The loop moves end past up to
			// 200 ';' characters, so substring(0, end) contains only whole records. count stays
			// the same because records only move between the two files.
			do{
				int index = pending.indexOf(";",end);
				if(index!=-1){
					++taken;
					end = index + 1;
				}else{
					break;
				}
			}while(taken<remaining);
			batch = batch + pending.substring(0,end);
			FileUtils.writeFile(this.tempFile,batch,false);
			FileUtils.writeFile(this.primaryFile,pending.substring(end),false);
			return batch;
		}
	}
}
