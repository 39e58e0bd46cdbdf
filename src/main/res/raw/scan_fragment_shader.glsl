precision mediump float;

uniform float u_Alpha;

varying float v_Radius;

void main() {
    gl_FragColor = vec4(0.0, 0.9, 1.0, u_Alpha * clamp(1.0 - v_Radius, 0.2, 1.0));
}
