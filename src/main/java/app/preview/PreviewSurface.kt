package app.preview

/** A surface a camera preview draws on. */
interface PreviewSurface
