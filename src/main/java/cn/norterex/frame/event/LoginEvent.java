/*
 * Carries one boolean, fixed at construction and read through isLogin.
 */
package cn.norterex.frame.event;

public class LoginEvent {
    private boolean login;

    public LoginEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
