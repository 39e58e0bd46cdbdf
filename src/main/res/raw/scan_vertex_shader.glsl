uniform mat4 u_Model;
uniform mat4 u_MVP;

attribute vec3 a_Position;

varying float v_Radius;

void main() {
    v_Radius = length(a_Position.xz);
    gl_Position = u_MVP * vec4(a_Position, 1.0);
}
