package welvaza;

public class ParallelPort {
	static {
		// Loads the native welvaza library once when the class is first used; failure throws
		// UnsatisfiedLinkError.
		System.loadLibrary("welvaza");
	}

	public ParallelPort(int portBase) {
		this.portBase = portBase;
	}

	public int read() {
		// Reads from the register one above the base address, while write goes to the base address
		// itself.
		return readOneByte(portBase + 1);
	}

	public void write(int oneByte) {
		writeOneByte(portBase, oneByte);
	}

	public static native int readOneByte(int address);

	public static native void writeOneByte(int address, int oneByte);

	private int portBase;
}
