package sa

/** Marks an app-wide component (a singleton the app holds for its whole run). */
interface AppComponent
