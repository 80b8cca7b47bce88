// Replacement for androidx.room:room-rxjava2's EmptyResultSetException (see RxRoom.java here): a
// Single query that found no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
