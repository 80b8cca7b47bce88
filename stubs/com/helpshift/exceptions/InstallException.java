// Stand-in for the Helpshift support SDK (see ../All.java): thrown when installing fails.
package com.helpshift.exceptions;

public class InstallException extends Exception {
    public InstallException(String message) {
        super(message);
    }
}
