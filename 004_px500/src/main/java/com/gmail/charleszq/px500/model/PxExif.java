package com.gmail.charleszq.px500.model;

/**
 * The EXIF data of a photo.
 *
 */
public class PxExif {

	public String camera;
	public String aperture;
	public String focalLength;
	public String iso;
	public String lens;
	public String shutterSpeed;
	public String takenAt;

	/**
	 * True when at least one of the fields is set.
	 */
	public boolean isValid() {
		return camera != null || aperture != null || focalLength != null || iso != null
				|| lens != null || shutterSpeed != null || takenAt != null;
	}
}
