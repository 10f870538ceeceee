package com.dravafen.rakshit.fileConverter.Rest.Models;

/**
 * One output format the service offers for an input format.
 */
public class OutputFormat {
    public String outputformat;
}
