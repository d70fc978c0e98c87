package didihttp;

/** Stand-in for the HTTP library's response, as handed to a request dispatcher. */
public class twentysixuitgu_2 {
}
