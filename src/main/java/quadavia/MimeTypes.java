/*
 * Collects MIME type strings as constants, grouped by top-level type: application, audio, image,
 * text and video. Each is built by appending a subtype to a shared prefix, and they suit the
 * mimeType argument of UploadRequest.addFile.
 */
package quadavia;

/**
 * Common MIME type constants.
 */

public final class MimeTypes {
	/**
	 * Every constant here is a constant expression, so the compiler folds it into one string and
	 * copies it into each class that uses it. Changing a value therefore needs the callers
	 * recompiled, and the constants can serve as switch case labels.
	 */
	public static final String PREFIX_APPLICATION = "application/";
	/**
	 * Application types come first. This one is application/xml, which is distinct from TEXT_XML
	 * further down, so code checking for XML content may need to accept both.
	 */
	public static final String MIMETYPE_XML = PREFIX_APPLICATION + "xml";
	public static final String STUFFIT = PREFIX_APPLICATION + "x-stuffit";
	public static final String SV4CPIO = PREFIX_APPLICATION + "x-sv4cpio";
	public static final String SV4CRC = PREFIX_APPLICATION + "x-sv4crc";
	public static final String TAR = PREFIX_APPLICATION + "x-tar";
	public static final String TCL = PREFIX_APPLICATION + "x-tcl";
	public static final String TEX = PREFIX_APPLICATION + "x-tex";
	public static final String TEXINFO = PREFIX_APPLICATION + "x-texinfo";
	public static final String TROFF = PREFIX_APPLICATION + "x-troff";
	public static final String TROFF_MAN = PREFIX_APPLICATION + "x-troff-man";
	public static final String TROFF_ME = PREFIX_APPLICATION + "x-troff-me";
	public static final String TROFF_MS = PREFIX_APPLICATION + "x-troff-ms";
	public static final String USTAR = PREFIX_APPLICATION + "x-ustar";
	public static final String FUTURESPLASH = PREFIX_APPLICATION + "futuresplash";
	/**
	 * OCTET_STREAM is the generic type for arbitrary binary data, the usual choice when a file's
	 * real type is unknown.
	 */
	public static final String OCTET_STREAM = PREFIX_APPLICATION + "octet-stream";
	public static final String MS_OUTLOOK = PREFIX_APPLICATION + "vnd.ms-outlook";
	public static final String COMPRESSED = PREFIX_APPLICATION + "x-compressed";
	public static final String MS_PROJECT = PREFIX_APPLICATION + "vnd.ms-project";
	public static final String MS_PKICERTSTORE = PREFIX_APPLICATION + "vnd.ms-pkicertstore";
	public static final String MS_PKIPKO = PREFIX_APPLICATION + "vnd.ms-pkipko";
	public static final String HTA = PREFIX_APPLICATION + "hta";
	public static final String SET_REGISTRATION_INITIATION = PREFIX_APPLICATION + "set-registration-initiation";
	public static final String MS_CARDFILE = PREFIX_APPLICATION + "x-mscardfile";
	public static final String MS_DOWNLOAD = PREFIX_APPLICATION + "x-msdownload";
	public static final String MS_PUBLISHER = PREFIX_APPLICATION + "x-mspublisher";
	public static final String MS_SCHEDULE = PREFIX_APPLICATION + "x-msschedule";
	public static final String MS_TERMINAL = PREFIX_APPLICATION + "x-msterminal";
	public static final String MS_WRITE = PREFIX_APPLICATION + "x-mswrite";
	public static final String PKCS10 = PREFIX_APPLICATION + "pkcs10";
	public static final String JAVASCRIPT = PREFIX_APPLICATION + "x-javascript";
	public static final String MS_CLIP = PREFIX_APPLICATION + "x-msclip";
	public static final String MS_MEDIAVIEW = PREFIX_APPLICATION + "x-msmediaview";
	public static final String DIRECTOR = PREFIX_APPLICATION + "x-director";
	public static final String MS_MONEY = PREFIX_APPLICATION + "x-msmoney";
	public static final String INTERNET_SIGNUP = PREFIX_APPLICATION + "x-internet-signup";
	public static final String MS_METAFILE = PREFIX_APPLICATION + "x-msmetafile";
	public static final String CDF = PREFIX_APPLICATION + "x-cdf";
	public static final String MS_PKISECCAT = PREFIX_APPLICATION + "vnd.ms-pkiseccat";
	public static final String FRACTALS = PREFIX_APPLICATION + "fractals";
	public static final String SET_PAYMENT_INITIATION = PREFIX_APPLICATION + "set-payment-initiation";
	public static final String OLESCRIPT = PREFIX_APPLICATION + "olescript";
	public static final String MS_WORD = PREFIX_APPLICATION + "msword";
	public static final String MS_POWERPOINT = PREFIX_APPLICATION + "vnd.ms-powerpoint";
	public static final String HDF = PREFIX_APPLICATION + "x-hdf";
	public static final String BCPIO = PREFIX_APPLICATION + "x-bcpio";
	public static final String ENVOY = PREFIX_APPLICATION + "envoy";
	public static final String ODA = PREFIX_APPLICATION + "oda";
	public static final String MS_PKISTL = PREFIX_APPLICATION + "vnd.ms-pkistl";
	public static final String MAC_BINHEX40 = PREFIX_APPLICATION + "mac-binhex40";
	public static final String POSTSCRIPT = PREFIX_APPLICATION + "postscript";
	public static final String RTF = PREFIX_APPLICATION + "rtf";
	public static final String COMPRESS = PREFIX_APPLICATION + "x-compress";
	public static final String CSH = PREFIX_APPLICATION + "x-csh";
	public static final String MS_ACCESS = PREFIX_APPLICATION + "x-msaccess";
	public static final String PICS_RULES = PREFIX_APPLICATION + "pics-rules";
	public static final String IPHONE = PREFIX_APPLICATION + "x-iphone";
	public static final String DVI = PREFIX_APPLICATION + "x-dvi";
	public static final String INTERNET_PROPERTY_STREAM = PREFIX_APPLICATION + "internet-property-stream";
	public static final String PDF = PREFIX_APPLICATION + "pdf";
	public static final String MS_EXCEL = PREFIX_APPLICATION + "vnd.ms-excel";
	public static final String CPIO = PREFIX_APPLICATION + "x-cpio";
	public static final String GZIP = PREFIX_APPLICATION + "x-gzip";
	public static final String GTAR = PREFIX_APPLICATION + "x-gtar";
	public static final String LATEX = PREFIX_APPLICATION + "x-latex";
	public static final String WINHLP = PREFIX_APPLICATION + "winhlp";
	public static final String MS_WORKS = PREFIX_APPLICATION + "vnd.ms-works";
	public static final String ZIP = PREFIX_APPLICATION + "zip";
	public static final String NETCDF = PREFIX_APPLICATION + "x-netcdf";
	public static final String PKIX_CRL = PREFIX_APPLICATION + "pkix-crl";
	public static final String PERFMON = PREFIX_APPLICATION + "x-perfmon";
	public static final String PKCS12 = PREFIX_APPLICATION + "x-pkcs12";
	public static final String PKCS7_CERTIFICATES = PREFIX_APPLICATION + "x-pkcs7-certificates";
	public static final String PKCS7_CERTREQRESP = PREFIX_APPLICATION + "x-pkcs7-certreqresp";
	public static final String PKCS7_MIME = PREFIX_APPLICATION + "x-pkcs7-mime";
	public static final String PKCS7_SIGNATURE = PREFIX_APPLICATION + "x-pkcs7-signature";
	public static final String SH = PREFIX_APPLICATION + "x-sh";
	public static final String SHAR = PREFIX_APPLICATION + "x-shar";
	public static final String SHOCKWAVE_FLASH = PREFIX_APPLICATION + "x-shockwave-flash";
	public static final String X509_CA_CERT = PREFIX_APPLICATION + "x-x509-ca-cert";
	public static final String WAIS_SOURCE = PREFIX_APPLICATION + "x-wais-source";
	//====== audio
	public static final String AUDIO_PREFIX = "audio/";
	/**
	 * Audio subtypes start here. The values are lowercase, while media type names are
	 * case-insensitive by the standard, so compare incoming types with equalsIgnoreCase rather
	 * than equals.
	 */
	public static final String AUDIO_BASIC = AUDIO_PREFIX + "basic";
	public static final String AUDIO_MID = AUDIO_PREFIX + "mid";
	public static final String AUDIO_MPEG = AUDIO_PREFIX + "mpeg";
	public static final String AUDIO_X_AIFF = AUDIO_PREFIX + "x-aiff";
	public static final String AUDIO_X_MPEGURL = AUDIO_PREFIX + "x-mpegurl";
	public static final String AUDIO_X_PN_REALAUDIO = AUDIO_PREFIX + "x-pn-realaudio";
	public static final String AUDIO_X_WAV = AUDIO_PREFIX + "x-wav";
	//===== image
	public static final String IMAGE_PREFIX = "image/";
	/**
	 * Image subtypes. IMAGE_SVG carries a +xml suffix, so an exact-string check for XML types will
	 * not match it.
	 */
	public static final String IMAGE_BMP = IMAGE_PREFIX + "bmp";
	public static final String IMAGE_COD = IMAGE_PREFIX + "cod";
	public static final String IMAGE_GIF = IMAGE_PREFIX + "gif";
	public static final String IMAGE_IEF = IMAGE_PREFIX + "ief";
	public static final String IMAGE_JPEG = IMAGE_PREFIX + "jpeg";
	public static final String IMAGE_PIPEG = IMAGE_PREFIX + "pipeg";
	public static final String IMAGE_SVG = IMAGE_PREFIX + "svg+xml";
	public static final String IMAGE_TIFF = IMAGE_PREFIX + "tiff";
	public static final String IMAGE_X_CMU_RASTER = IMAGE_PREFIX + "x-cmu-raster";
	public static final String IMAGE_X_CMX = IMAGE_PREFIX + "x-cmx";
	public static final String IMAGE_X_ICON = IMAGE_PREFIX + "x-icon";
	public static final String IMAGE_X_PORTABLE_ANYMAP = IMAGE_PREFIX + "x-portable-anymap";
	public static final String IMAGE_X_PORTABLE_BITMAP = IMAGE_PREFIX + "x-portable-bitmap";
	public static final String IMAGE_X_PORTABLE_GRAYMAP = IMAGE_PREFIX + "x-portable-graymap";
	public static final String IMAGE_X_PORTABLE_PIXMAP = IMAGE_PREFIX + "x-portable-pixmap";
	public static final String IMAGE_X_RGB = IMAGE_PREFIX + "x-rgb";
	public static final String IMAGE_X_XBITMAP = IMAGE_PREFIX + "x-xbitmap";
	public static final String IMAGE_X_XPIXMAP = IMAGE_PREFIX + "x-xpixmap";
	public static final String IMAGE_X_XWINDOWDUMP = IMAGE_PREFIX + "x-xwindowdump";
	// ==== text
	public static final String TEXT_PREFIX = "text/";
	/**
	 * Text subtypes. TEXT_TSV uses the long tab-separated-values subtype, so a lookup by a short
	 * tsv name will not find it.
	 */
	public static final String TEXT_CSS = TEXT_PREFIX + "css";
	public static final String TEXT_CSV = TEXT_PREFIX + "csv";
	public static final String TEXT_H323 = TEXT_PREFIX + "h323";
	public static final String TEXT_HTML = TEXT_PREFIX + "html";
	public static final String TEXT_IULS = TEXT_PREFIX + "iuls";
	public static final String TEXT_PLAIN = TEXT_PREFIX + "plain";
	public static final String TEXT_RICHTEXT = TEXT_PREFIX + "richtext";
	public static final String TEXT_SCRIPTLET = TEXT_PREFIX + "scriptlet";
	public static final String TEXT_TSV = TEXT_PREFIX + "tab-separated-values";
	public static final String TEXT_WEBVIEWHTML = TEXT_PREFIX + "webviewhtml";
	public static final String TEXT_X_COMPONENT = TEXT_PREFIX + "x-component";
	public static final String TEXT_X_SETEXT = TEXT_PREFIX + "x-setext";
	public static final String TEXT_X_VCARD = TEXT_PREFIX + "x-vcard";
	public static final String TEXT_XML = TEXT_PREFIX + "xml";
	// ==== video
	public static final String VIDEO_PREFIX = "video/";
	/**
	 * Video subtypes close the list. None of these constants carry parameters such as charset, so
	 * add any parameter separately when a header needs one.
	 */
	public static final String VIDEO_MPEG = VIDEO_PREFIX + "mpeg";
	public static final String VIDEO_QUICKTIME = VIDEO_PREFIX + "quicktime";
	public static final String VIDEO_LA_ASF = VIDEO_PREFIX + "x-la-asf";
	public static final String VIDEO_MS_ASF = VIDEO_PREFIX + "x-ms-asf";
	public static final String VIDEO_AVI = VIDEO_PREFIX + "avi";
	public static final String VIDEO_SGI_MOVIE = VIDEO_PREFIX + "x-sgi-movie";
}
