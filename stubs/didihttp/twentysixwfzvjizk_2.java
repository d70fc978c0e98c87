package didihttp;

/** Stand-in for the HTTP library's request options, as handed to a request dispatcher. */
public class twentysixwfzvjizk_2 {
}
