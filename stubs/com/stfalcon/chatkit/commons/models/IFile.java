package com.stfalcon.chatkit.commons.models;

/**
 * Stand-in for the ChatKit fork's model of a file sent in a message (the fork is not served).
 */
public interface IFile {
    String getFileName();
    String getFileSize();
    String getFileUrl();
}
