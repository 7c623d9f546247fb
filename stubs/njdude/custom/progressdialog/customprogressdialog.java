// Stand-in for the custom progress dialog library (njdude.custom.progressdialog); this app only creates one.
package njdude.custom.progressdialog;

public class customprogressdialog {
}
