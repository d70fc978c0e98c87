package app.location;

/** A location: latitude and longitude in degrees, altitude in metres. */
public class LocationData {
    public double latitude;
    public double longitude;
    public double altitude;
}
