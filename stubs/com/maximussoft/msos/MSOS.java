// Stand-in for the MSOS B4A library: this machine's processor count, and its memory from /proc/meminfo.
package com.maximussoft.msos;

import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MSOS {
	public int getNumCores() {
		return Runtime.getRuntime().availableProcessors();
	}

	/** Available memory in bytes. */
	public long getSystemAvailabeMemorySize(BA ba) throws IOException {
		return meminfo("MemAvailable");
	}

	/** Total memory in bytes. */
	public long getSystemTotalMemorySize(BA ba) throws IOException {
		return meminfo("MemTotal");
	}

	private static long meminfo(String key) throws IOException {
		for (String line : Files.readAllLines(Paths.get("/proc/meminfo")))
			if (line.startsWith(key + ":"))
				return Long.parseLong(line.replaceAll("\\D", "")) * 1024;
		throw new IOException(key + " is not in /proc/meminfo");
	}
}
