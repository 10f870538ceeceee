package com.dravafen.rakshit.fileConverter.Rest.Models;

/**
 * Starts a process: where its input comes from and the format to convert to.
 */
public class ProessBody {
    public String input;
    public String outputformat;

    public ProessBody(String input, String outputformat) {
        this.input = input;
        this.outputformat = outputformat;
    }
}
