/*
 * A mutable record of fifteen public fields, each readable and writable either directly or through
 * its own getter and setter. A second set of accessors under other names reads and writes those
 * same fields, so a value set through one name is visible through the other.
 */
package app.data;

public class ItemRecord {

    /**
     * With the no-arg constructor, the boxed Long and Double fields start as null, while the int
     * fields level and status start as 0.
     */
    public Long timestamp;
    public Double rating;
    public Double distance;
    public String title;
    public String address;
    public String category;
    public String description;
    public String district;
    public int level;
    public String code;
    public Long updateTime;
    public int status;
    public String extra;
    public String remark;
    public String tag;

    public int getLevel() {
        return level;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getExtra() {
        return extra;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Double getDistance() {
        return distance;
    }

    public String getDescription() {
        return description;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getTag() {
        return tag;
    }

    public Double getRating() {
        return rating;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Leaves every field at its default, so getLat below fails until rating is set.
     */
    public ItemRecord() {
    }

    public String getCategory() {
        return category;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAddress() {
        return address;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDistrict() {
        return district;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Parameters are not in field-declaration order: tag comes before level. Positional callers
     * must follow this signature; for example, argument nine lands in tag and argument ten in
     * level.
     */
    public ItemRecord(Long timestamp, Double rating, Double distance, String title, String address, String category, String description, String district, String tag, int level, String code, Long updateTime, int status, String extra, String remark) {
        this.timestamp = timestamp;
        this.rating = rating;
        this.distance = distance;
        this.title = title;
        this.address = address;
        this.category = category;
        this.description = description;
        this.district = district;
        this.tag = tag;
        this.level = level;
        this.code = code;
        this.updateTime = updateTime;
        this.status = status;
        this.extra = extra;
        this.remark = remark;
    }

    /*
     * The names a POI record is written and read under (MapAddressUtil): each is one of the fields
     * above, the one its pair reads or writes.
     */
    public void setRecordTime(long recordTime) {
        // Overwrites timestamp, so getTimestamp returns this value and setTimestamp replaces it.
        this.timestamp = recordTime;
    }

    public void setDisplayName(String displayName) {
        // Writes category, so setDisplayName and setCategory overwrite each other.
        this.category = displayName;
    }

    public String getDisplayName() {
        return category;
    }

    public void setFullName(String fullName) {
        // Writes description, shared with setDescription and getDescription.
        this.description = fullName;
    }

    public String getFullName() {
        return description;
    }

    /**
     * Writes title. There is no matching getter under this name, so the value is read back through
     * getTitle.
     */
    public void setCoordinateType(String coordinateType) {
        this.title = coordinateType;
    }

    /**
     * Returns level, so a record built with the no-arg constructor reports 0.
     */
    public int getCityId() {
        return level;
    }

    /**
     * Unboxes the Double rating into a double, which throws NullPointerException when rating is
     * null, as it is after the no-arg constructor.
     */
    public double getLat() {
        return rating;
    }

    /**
     * Returns code, which is null unless set.
     */
    public String getSearchId() {
        return code;
    }
}
