uniform mat4 u_Model;
uniform mat4 u_MVP;
uniform mat4 u_ModelView;
uniform vec4 u_LightPos;

attribute vec3 a_Position;
attribute vec3 a_Normal;
attribute vec2 a_TexCoord;

varying vec3 v_Normal;
varying vec3 v_LightDir;
varying vec2 v_TexCoord;

void main() {
    vec4 eyePos = u_ModelView * vec4(a_Position, 1.0);
    v_Normal = normalize((u_ModelView * vec4(a_Normal, 0.0)).xyz);
    v_LightDir = normalize(u_LightPos.xyz - eyePos.xyz * u_LightPos.w);
    v_TexCoord = a_TexCoord;
    gl_Position = u_MVP * vec4(a_Position, 1.0);
}
