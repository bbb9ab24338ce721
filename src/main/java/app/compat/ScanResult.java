package app.compat;

// The barcode scanner's reply: its text, or null when the scan was cancelled.
public final class ScanResult {
    /**
     * Null means the scan was cancelled, so check before reading the text.
     */
    public final String contents;

    public ScanResult(String contents) {
        this.contents = contents;
    }
}
