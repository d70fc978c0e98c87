package didihttp;

/** Stand-in for the HTTP library's request, as handed to a request dispatcher. */
public class twentysixchwvmq_2 {
}
