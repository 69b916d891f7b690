/*
 * Named TypeToken subclass that carries the UserResponse type for Gson parsing.
 */
package app.circle.state;

import app.circle.model.UserResponse;

import com.google.gson.reflect.TypeToken;

public class UserInfoTypeToken extends TypeToken<UserResponse> {
}
