package com.dravafen.rakshit.fileConverter.Rest.Models;

/**
 * A started process: the URL its input file is uploaded to.
 */
public class Starting {
    public String upload;
}
