package com.dravafen.rakshit.fileConverter.Rest.Models;

/**
 * A conversion process: its URL, its step ("finished" or "error" at the end), its percent, a
 * message, and the URL of the converted file.
 */
public class Process {
    public String url;
    public String step;
    public int percent;
    public String message;
    public String output;
}
